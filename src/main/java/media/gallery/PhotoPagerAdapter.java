/*
 * Pager adapter that shows one zoomable photo page per container. Uploaded media loads from its
 * URL, and media still waiting to sync loads from its local file path. instantiateItem inflates
 * the page, loads the image and adds the page to the pager. destroyItem removes that same view.
 * isViewFromObject compares identity because the page view itself is the key object.
 */
package media.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;

import java.lang.ref.WeakReference;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive.
     */
    private WeakReference<Context> contextRef;
    /**
     * Kept by reference, so the current size of this list is the page count.
     */
    private List<ContainerModel> containers;

    public PhotoPagerAdapter(Context context, List<ContainerModel> containers) {
        contextRef = new WeakReference<>(context);
        this.containers = containers;
    }

    /**
     * The path is chosen by the container's declared type class; any other type yields null.
     */
    private String getMediaPath(int position) {
        final ContainerModel container = containers.get(position);
        if (container.type() == MediaModel.class) {
            return ((MediaModel) container.model()).getUrl();
        } else if (container.type() == MediaToSync.class) {
            return ((MediaToSync) container.model()).getFilePath();
        }

        return null;
    }

    private void loadImage(ImageView imageView, int position) {
        final String imagePath = getMediaPath(position);
        // A null path leaves the page's image empty instead of calling the loader.
        if (imagePath != null) {
            FMGlideModule.loadUrl(contextRef.get(), imagePath, imageView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return containers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final LayoutInflater inflater = ((LayoutInflater) contextRef.get()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        View view = inflater.inflate(R.layout.view_note_image, container, false);
        PhotoView imageView = view.findViewById(R.id.noteImage);
        loadImage(imageView, position);
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so comparing identity is enough.
        return view == object;
    }
}
