package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Base RecyclerView.Adapter implementation used as previous step to create RecyclerView adapters. At least
 * you need to know the following stuff before go ahead:
 *
 * <ol>
 * <li>How RecyclerView works.</li>
 * <li>How to create a RecyclerView adapter.</li>
 * </ol>
 * {@link RecyclerView#setAdapter(RecyclerView.Adapter)}
 *
 * This adapter is able to render a collection of items of any type avoiding if/if and keeping any
 * statement that check the type of an item in the adapter class. You can choose your own renderers
 * for any type in the same list.
 *
 * If you need a generic Adapter for a very little section in your app maybe this is not the best
 * tool for you.
 *
 * The key problem to solve here is: "avoid a mess code for a generic RecyclerView Adapter with a different type of items on it".
 *
 * T (Clase de los items) nace aqui
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<RendererViewHolder>
        implements View.OnClickListener {

    // Items shown by this adapter
    private final List<T> items;

    // User callback to choose a renderer for an item of type T
    private final RendererBuilder<T> rendererBuilder;

    // Inflater System service used to inflate views for this adapter
    private final LayoutInflater inflater;

    // Emits the items whose views are clicked
    private PublishSubject<T> clickSubject = PublishSubject.create();

    /**
     * The item list starts empty and belongs to the adapter. getItems returns it directly, so
     * outside changes show up on the next bind.
     */
    public MultiTypeAdapter(Context context, RendererBuilder<T> rendererBuilder) {
        this.inflater = LayoutInflater.from(context);
        this.rendererBuilder = rendererBuilder;
        this.items = new ArrayList<>();
    }

    /**
     * This method inserts a new item in the position indicated by 'where' argument.
     *
     * @param where indicates the insert position.
     * @param item  to be part of the items in the RecyclerView.
     */
    public void insertItem(int where, T item) {
        // The add, insert, remove and clear methods only change the list; callers notify the
        // RecyclerView themselves.
        this.items.add(where, item);
    }

    /**
     * This method appends a new item to the adapter.
     *
     * @param item to be part of the items in the RecyclerView.
     */
    public void addItem(T item) {
        this.items.add(item);
    }

    /**
     * Returns the item at the specified adapter's position. This value comes from the items Collection.
     *
     * @param position of the item returned.
     * @return the item at position given.
     * @see {@link RecyclerView.Adapter#getItemCount()}
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * viewType is the prototype index from getItemViewType. The shared builder gets parent,
     * inflater and view type first, since build reads them.
     */
    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // En nuestro builder el render acepta un view group, un inflador y un numero con el
        // número del viewType que teníamos registrado. Estamos pasando las reglas al builder
        // de cómo hacemos el render.
        rendererBuilder.withParent(parent);
        rendererBuilder.withInflater(inflater);
        rendererBuilder.withViewType(viewType);

        // Quiero un renderViewHolder hecho por mi builder de render
        RendererViewHolder viewHolder = rendererBuilder.build();
        if (viewHolder == null) {
            throw new IllegalStateException("RendererBuilder have to return a not null viewHolder");
        }

        // Agregamos un oyente para el click listener
        viewHolder.itemView.setOnClickListener(this);

        // All item views share this adapter as click listener; onClick finds the item through the
        // tag set in onBindViewHolder.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RendererViewHolder viewHolder, int position) {
        // obtener el item
        T item = getItem(position);

        // el que creemos mi viewholder no significa que siempre estemos alucinando el item
        BaseViewHolder renderer = viewHolder.getRenderer();
        if (renderer == null) {
            throw new IllegalStateException("RendererBuilder have to return a not null renderer");
        }

        // mandarle info al viewholder. estoy haciendo elk bind... ahi movemos el item hacia la información
        // para volver en solo uno
        renderer.setItem(item);
        // Item and position are set before bindRenderer and render, so both see this bind's
        // values. The tag is rewritten on every bind, so a recycled view reports its current item.
        renderer.setPosition(position);

        // llamar al método que es sobre escribible
        bindRenderer(item, renderer, position);

        // tag (clave, valor) para resolver cosas en el viewholder
        viewHolder.itemView.setTag(item);

        // el renderer actualiza su vista
        renderer.render();
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the ViewType representing a Renderer class. This association is made in the RendererBuilder
     * implementación that it is an argument of the adapter's constructor.
     *
     * @param position within the collection,
     * @return ViewType associated with this position in the collection.
     */
    @Override
    public int getItemViewType(int position) {
        // Throws IllegalStateException when the builder returns a class missing from its
        // prototypes.
        T item = getItem(position);
        return rendererBuilder.getViewType(item);
    }

    public void removeItemAt(int where) {
        items.remove(where);
    }

    public void removeItem(T item) {
        // Removes the first element equal to item; nothing happens if it is absent.
        items.remove(item);
    }

    /**
     * Called when a view created by this adapter has been clicked.
     *
     * @param v - The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Obtenemos el item a traves con el tag de la View
        T item = (T) v.getTag();
        // Only subscribers present at the click get the item; PublishSubject does not replay to
        // later ones.
        clickSubject.onNext(item);

    }

    /* Implement from here the methods that has to be overwritten by subclases */

    /**
     * This method binds the item to the renderer if it is neccesary. It is called from
     * onBindViewHolder() for every item that is bound.
     *
     * @param item     the item to update into the UI.
     * @param renderer the ViewHolder that has to be updated.
     * @param position of the item given as argument.
     */
    protected void bindRenderer(T item, BaseViewHolder<T> renderer, int position) {
    }

    public List<T> getItems() {
        return items;
    }

    public int indexOfItem(T item) {
        // Compares by equals and returns -1 when the item is absent.
        return items.indexOf(item);
    }

    public void addItems(Collection<T> collection) {
        this.items.addAll(collection);
    }

    public void clearItems() {
        this.items.clear();
    }
}
