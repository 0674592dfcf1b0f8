package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

/**
 * Class in charge of choosing a renderer given an item of type T. You can create an instance passing the
 * prototype instances shared by a Collection and an implementation for the abstract method
 * getPrototypeClass(T item) that will kwon, given an item which one is the prototype in charge of rendering it.
 *
 * The prototypes are never used directly. Every instance is used as prototype to create the renderer instances.
 *
 * @param <T> the type of the items
 * T (Clase de los items) nace aqui
 */
public abstract class RendererBuilder<T> {

    /**
     * Set through the with* methods before each build. They are shared state, so the next
     * onCreateViewHolder overwrites them.
     */
    private LayoutInflater inflater;
    private ViewGroup parent;
    private Integer viewType;
    /**
     * Prototypes in iteration order. A view type is a position in this order, so the order must
     * not change while the adapter is in use. Null until set when the no-argument constructor is
     * used.
     */
    private Collection<BaseViewHolder<T>> renderers;

    /**
     * Creates a {@link RendererBuilder} whose prototypes are set later with setRenderers.
     */
    public RendererBuilder() {}

    /**
     * Creates a {@link RendererBuilder} instance with the prototypes recived.
     *
     * @param renderers Collection of Renderer used as prototypes to create instances of Renderer
     */
    public RendererBuilder(Collection<BaseViewHolder<T>> renderers) {
        // Null or empty is rejected, the same rule as setRenderers.
        if (renderers == null || renderers.isEmpty()) {
            throw new IllegalStateException(
                    "RendererBuilder have to be created with a non empty collection of" +
                            "Collection<Renderer<T> to provide new or recycled Renderer instances");
        }
        this.renderers = renderers;
    }

    /**
     * Returns the index on the Renderer's Collection for the renderer for the item passed as argument.
     *
     * @param item used to choose the Renderer.
     * @return viewType associated with the renderer chosen.
     */
    int getViewType(T item) {
        // Example: with prototypes [A, B] and an item whose prototype class is B, the view type is
        // 1.
        Class prototypeClass = getPrototypeClass(item);
        validatePrototype(prototypeClass);
        return indexOfPrototype(prototypeClass);
    }

    /**
     * Creates an instance of renderer using the ViewType passed.
     *
     * @return a new instance of a Renderer.
     */
    protected RendererViewHolder build() {
        // identificar que render voy a construir mediante el view type y qué prototype uso
        validateRequired();

        // creo una instancia del renderer
        BaseViewHolder renderer = getRenderer(viewType).copy();
        //"hidratar la view" del renderer
        renderer.onCreate(null, inflater, parent);
        // lo envolvemos en un renderviewholder para poder manejarlo en el adapter
        return new RendererViewHolder(renderer);
    }

    /**
     * Returns the prototype class of the Renderer that is in charge of building the view for the item
     * passed as argument. This library has been designed to be able to create recycled views of
     * different type in the same Adapter. To choose the correct renderer for every item, this method
     * should return the Class associated to the renderer in charge of creating the object. getViewType
     * will return the correct ViewType for this Renderer.
     *
     * @param item used to get the correct prototype
     * @return Class of the Renderer in charge of rendering this item in the RecyclerView
     */
    protected abstract Class getPrototypeClass(T item);

    /**
     * Helper used to finde the correct position in the renderers Collection for the Renderer instace
     * passed as argument checking that this renderer is in the 'renderers' list.
     *
     * @param renderer the Renderer whose class is looked up.
     * @return the index of the Renderer passed as argument for the Renderer's Collection.
     */
    private int indexOfRenderer(BaseViewHolder renderer) {
        // Matches by class, so two prototypes of the same class share the first index. Without a
        // match the result equals the collection size.
        int index = 0;

        for (BaseViewHolder<T> r : renderers) {
            if (r.getClass().equals(renderer.getClass())) {
                break;
            }
            ++index;
        }

        return index;
    }

    /**
     * Helper used to finde the correct position in the Renderers Collection for the Renderer instace
     * passed as argument checking that this renderer is in the 'renderers' list.
     *
     * @param prototypeClass the class that is looked up.
     * @return the index of the class passed as argument for the Renderer's Collection.
     */
    private int indexOfPrototype(Class prototypeClass) {
        // Requires exact class equality; a subclass of a prototype class is not found and throws.
        int index = -1;

        for (BaseViewHolder<T> r : renderers) {
            if (r.getClass().equals(prototypeClass)) {
                index = indexOfRenderer(r);
                break;
            }
        }

        if (index == -1) {
            throw new IllegalStateException(
                    "Review your RendererBuilder implementation, you are returning one prototype class " +
                            "not found in prototypes collection");
        }

        return index;
    }

    /**
     * Helper used to find the correct prototype in the 'renderers'List.
     *
     * @param viewType The viewType of the clonable Renderer.
     * @return A prototype of renderer.
     */
    private BaseViewHolder getRenderer(int viewType) {
        // A viewType outside 0 to size - 1 returns null. build copies the returned prototype, so
        // prototypes themselves are never inflated or rendered.
        BaseViewHolder<T> renderer = null;
        int i = 0;

        for (BaseViewHolder<T> r : renderers) {
            if (i == viewType) {
                renderer = r;
            }
            ++i;
        }

        return renderer;
    }

    /**
     * Helper used to check that all the required parameters has been set previously.
     */
    private void validateRequired() {
        // Checked in this order, so the first missing value is the one reported.
        if (viewType == null) {
            throw new IllegalStateException("RendererBuilder needs a view type to create a RendererViewHolder");
        }
        if (inflater == null) {
            throw new IllegalStateException("RendererBuilder needs a LayoutInflater to create a RendererViewHolder");
        }
        if (parent == null) {
            throw new IllegalStateException("RendererBuilder needs a parent to create a RendererViewHolder");
        }
    }

    /**
     * Helpers used to check that the prototype returned by getPrototypeClass(T item) is a correct instance.
     * @param prototypeClass prototype to validate.
     */
    private void validatePrototype(Class prototypeClass) {
        if(prototypeClass == null) {
            throw new IllegalStateException(
                    "Your getPrototypeClass method implementation can't return a null class");
        }
    }

    /* Methods to accept some properties and keep a reference to the view generated by Renderer and RecyclerView.Adapter */

    RendererBuilder withInflater(LayoutInflater inflater) {
        this.inflater = inflater;
        return this;
    }

    RendererBuilder withParent(ViewGroup parent) {
        this.parent = parent;
        return this;
    }

    /**
     * Integer so that null means not yet set, which validateRequired rejects.
     */
    RendererBuilder withViewType(Integer viewType) {
        this.viewType = viewType;
        return this;
    }

    protected final Collection<BaseViewHolder<T>> getRenderers() {
        return renderers;
    }

    /**
     * The collection is stored as given, not copied, so later changes to it shift view types.
     */
    protected final void setRenderers(Collection<BaseViewHolder<T>> renderers) {
        if(renderers == null || renderers.isEmpty()) {
            throw new IllegalStateException(
                    "RendererBuilder have to be created with a non empty collection of" +
                            "Collection<Renderer<T> to provide new or recycled renderers");
        }
        this.renderers = renderers;
    }
}
