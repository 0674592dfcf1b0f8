package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrozo.R;

/**
 * View binding of tutorial_progress (TutorialProgressActivity).
 */
public final class TutorialProgressBinding implements ViewBinding {
    private final View root;

    public final ImageView imagePicture;
    public final TextView textMessage;
    public final Button buttonNegative;
    public final Button buttonPositive;

    private TutorialProgressBinding(View root) {
        this.root = root;
        imagePicture = root.findViewById(R.id.image_picture);
        textMessage = root.findViewById(R.id.text_message);
        buttonNegative = root.findViewById(R.id.button_negative);
        buttonPositive = root.findViewById(R.id.button_positive);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TutorialProgressBinding inflate(LayoutInflater inflater) {
        return new TutorialProgressBinding(inflater.inflate(R.layout.tutorial_progress, null, false));
    }
}
