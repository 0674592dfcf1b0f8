package listeners;

import com.welrozo.data.model.livestock.HerdModel;

import java.util.ArrayList;

/**
 * A screen that takes the herds picked in the herd selector.
 */
public interface HerdSelectionListener {
    void onHerdsSelected(ArrayList<HerdModel> herds);
}
