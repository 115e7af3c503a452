/*
 * Stand-in for gb.bind's GBBaseBindAdapter: a multi-type adapter whose subclass declares one
 * @BindItem(layout, type) method (helper, item) per item type; each row goes to the method of its
 * item's getItemType().
 */
package com.gb.bind.adapter;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gb.bind.annotations.BindItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class GBBaseBindAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    private final SparseArray<Method> binders = new SparseArray<>();

    public GBBaseBindAdapter(List<T> data) {
        super(data);
        for (Method method : getClass().getMethods()) {
            BindItem bindItem = method.getAnnotation(BindItem.class);
            if (bindItem != null) {
                addItemType(bindItem.type(), bindItem.layout());
                binders.put(bindItem.type(), method);
            }
        }
    }

    @Override
    protected void convert(K helper, T item) {
        Method method = binders.get(item.getItemType());
        if (method == null) {
            throw new IllegalStateException("no @BindItem method for item type " + item.getItemType());
        }
        try {
            method.invoke(this, helper, item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
