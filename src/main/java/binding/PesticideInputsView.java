package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrozo.R;

/**
 * View binding of activity_pre_onboard (PreOnboardActivity).
 */
public final class PesticideInputsView implements ViewBinding {
    private final View root;

    public final LinearLayout layoutNext;
    public final LinearLayout layoutBackNext;
    public final LinearLayout layoutRegister;
    public final Button nextButton;
    public final Button continueButton;
    public final Button buttonBack;
    public final Button signIn;
    public final Button registerBtn;
    public final ImageView imageView;
    public final TextView textviewTitle;
    public final TextView textviewDetail;
    public final ProgressBar progressIndicator;

    private PesticideInputsView(View root) {
        this.root = root;
        layoutNext = root.findViewById(R.id.layout_next);
        layoutBackNext = root.findViewById(R.id.layout_back_next);
        layoutRegister = root.findViewById(R.id.layout_register);
        nextButton = root.findViewById(R.id.next_button);
        continueButton = root.findViewById(R.id.continue_button);
        buttonBack = root.findViewById(R.id.button_back);
        signIn = root.findViewById(R.id.signIn);
        registerBtn = root.findViewById(R.id.registerBtn);
        imageView = root.findViewById(R.id.image_view);
        textviewTitle = root.findViewById(R.id.textview_title);
        textviewDetail = root.findViewById(R.id.textview_detail);
        progressIndicator = root.findViewById(R.id.progress_indicator);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PesticideInputsView inflate(LayoutInflater inflater) {
        return new PesticideInputsView(inflater.inflate(R.layout.activity_pre_onboard, null, false));
    }
}
