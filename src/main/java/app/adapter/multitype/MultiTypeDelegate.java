package app.adapter.multitype;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Maps item view types to layout ids. Types are registered either by index (addItemTypes) or
 * explicitly (addItemType), and mixing the two on one instance throws.
 */
public abstract class MultiTypeDelegate<T> {
    public SparseIntArray layoutIdMap;
    public boolean singleRegistered;
    public boolean multiRegistered;
    public static final int DEFAULT_VIEW_TYPE = -0xff;

    public abstract int getItemType(T entity);

    public MultiTypeDelegate() {
    }

    /**
     * The given map is stored as is, and later registrations write into it.
     */
    public MultiTypeDelegate(SparseIntArray layoutIdMap) {
        this.layoutIdMap = layoutIdMap;
    }

    public final int getLayoutId(int viewType) {
        // Unregistered view types yield -404. If nothing was registered and no map was given,
        // layoutIdMap is null and this throws NullPointerException.
        return layoutIdMap.get(viewType, -404);
    }


    /**
     * get view type of data
     *
     * @param data  this bean would use to get view type
     * @param index index of data bean
     * @return view type
     * -255 means null
     */
    public final int getItemViewType(List<T> data, int index) {
        int viewType = DEFAULT_VIEW_TYPE;
        // index must be valid for data. getItemType is never called with a null element; such
        // elements get DEFAULT_VIEW_TYPE.
        T bean = data.get(index);
        if (bean != null) {
            viewType = getItemType(bean);
        }
        return viewType;
    }

    /**
     * Single type mode, one item view type corresponds only one layout.
     * e.g., item view type = 1, layout xml is R.layout.item_1;
     * item view type = 2, layout xml is R.layout.item_2;
     *
     * @param layoutResIds layoutId array, need arrange in view type order, start from 0.
     * @return MultiTypeDelegate
     * @see #addItemType(int, int)
     */
    public MultiTypeDelegate addItemTypes(@LayoutRes int... layoutResIds) {
        // The own flag is set before the other one is checked. Calling addItemTypes again is
        // allowed, but any earlier addItemType call makes this throw.
        singleRegistered = true;
        checkRegisterMode(multiRegistered);

        // Types are array indices: addItemTypes(a, b) registers type 0 to a and type 1 to b.
        for (int i = 0; i < layoutResIds.length; i++) {
            putLayoutId(i, layoutResIds[i]);
        }
        return this;
    }

    /**
     * MultiTypeAdapter mode, different viewType need to call this method
     * to registered view type and layoutId.
     *
     * @param viewType view type
     * @param layoutId layout id
     * @return MultiTypeDelegate
     */
    public MultiTypeDelegate addItemType(int viewType, @LayoutRes int layoutId) {
        multiRegistered = true;
        checkRegisterMode(singleRegistered);

        // Registering the same viewType again replaces its layout id.
        putLayoutId(viewType, layoutId);

        return this;
    }

    private void checkRegisterMode(boolean singleOrMultiMode) {
        if (singleOrMultiMode) {
            throw new RuntimeException("Don't mess two register mode");
        }
    }

    private void putLayoutId(int type, @LayoutRes int layoutId) {
        if (layoutIdMap == null) {
            layoutIdMap = new SparseIntArray();
        }
        layoutIdMap.put(type, layoutId);
    }

}
