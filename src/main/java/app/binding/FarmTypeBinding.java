package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrozo.R;

/**
 * View binding of farm_type (FarmTypeActivity, AppUsageActivity).
 */
public final class FarmTypeBinding implements ViewBinding {
    private final View root;

    public final Button buttonNext;
    public final LinearLayout firstOptionalView;
    public final LinearLayout secondOptionalView;
    public final TextView titleText;
    public final TextView subtitleText;

    private FarmTypeBinding(View root) {
        this.root = root;
        buttonNext = root.findViewById(R.id.buttonNext);
        firstOptionalView = root.findViewById(R.id.first_optional_view);
        secondOptionalView = root.findViewById(R.id.second_optional_view);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FarmTypeBinding inflate(LayoutInflater inflater) {
        return new FarmTypeBinding(inflater.inflate(R.layout.farm_type, null, false));
    }
}
