/*
 * Stacks a clickable ac header above a list of item views that the catalog activity's e_3
 * supplies. The constructor fetches the items and lays them out. The flag c decides whether the
 * items are shown, and every change to the list or the flag rebuilds all children through the
 * private a(List, boolean).
 */
package com.flurry.android;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class aj extends LinearLayout
{

    private CatalogActivity d;
    private boolean c;
    private View a;
    private List b;

    public aj(CatalogActivity catalogActivity, Context context)
    {
        super(context);
        b = new ArrayList();
        c = true;
        d = catalogActivity;
        setOrientation(1);
        setGravity(48);
        a = new ac(catalogActivity, context);
        a.setId(10002);
        a.setOnClickListener(catalogActivity);
        a(a(context), c);
    }

    /**
     * Removes all children, then adds the header first and, when flag is true, each stored item.
     * Each shown item also gets a new z(3, ...) passed to its a() result. A null list keeps the
     * stored items, which lets a toggle redraw without fetching again.
     */
    private void a(List list, boolean flag)
    {
        removeAllViews();
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.setMargins(0, 0, 0, 0);
        addView(a, layoutparams);
        if (list != null)
        {
            b.clear();
            b.addAll(list);
        }
        if (flag)
        {
            al itemview;
            for (Iterator iterator = b.iterator(); iterator.hasNext(); itemview.a().a(new z((byte)3, CatalogActivity.access$100(d))))
            {
                itemview = (al)iterator.next();
                addView(itemview, layoutparams);
            }

        }
        refreshDrawableState();
    }

    /**
     * Requests items for the names hook0, hook1 and hook2. It passes the long a of the activity's
     * f.b, or null when f or f.b is missing. The activity becomes the click listener of every
     * returned view.
     */
    final List a(Context context)
    {
        Object obj = null;
        ArrayList arraylist = new ArrayList();
        for (int i = 0; i < 3; i++)
        {
            arraylist.add((new StringBuilder("hook")).append(i).toString());
        }

        CatalogActivity catalogactivity = d;
        ai hookinfo;
        List list;
        Iterator iterator;
        if (catalogactivity.f == null)
        {
            hookinfo = null;
        } else
        {
            hookinfo = catalogactivity.f.b;
        }
        if (hookinfo != null)
        {
            obj = Long.valueOf(hookinfo.a);
        }
        list = d.e_3.a(context, arraylist, ((Long) (obj)), 1, true);
        for (iterator = list.iterator(); iterator.hasNext(); ((al)iterator.next()).setOnClickListener(d)) { }
        return list;
    }

    final List b()
    {
        return b;
    }

    final void a(List list)
    {
        a(list, c);
    }

    /**
     * Inverts c and redraws from the stored list, so two calls bring back the first state.
     */
    final void a()
    {
        boolean flag;
        if (!c)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        c = flag;
        a(null, c);
    }
}
