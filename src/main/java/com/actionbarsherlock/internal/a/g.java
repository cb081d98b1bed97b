package com.actionbarsherlock.internal.a;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.u;
import android.view.View;

/**
 * Provides access to an existing tab belonging to an action bar.
 */
public class g extends com.actionbarsherlock.app.c implements ActionBar.TabListener {
    /**
     * Platform tab that every call in this class forwards to; the constructor also stores this
     * object as that tab's tag.
     */
    final ActionBar.Tab a;
    private com.actionbarsherlock.app.d c;
    final f b;

    public g(f owner, ActionBar.Tab tab) {
        b = owner;
        this.a = tab;
        // Lets code that only holds the platform tab find this object again through getTag().
        tab.setTag(this);
    }

    @Override
    public int a() {
        return this.a.getPosition();
    }

    @Override
    public com.actionbarsherlock.app.c a(com.actionbarsherlock.app.d callback) {
        ActionBar.TabListener tabListener;
        ActionBar.Tab tab = this.a;
        if (callback != null) {
            tabListener = this;
        } else {
            tabListener = null;
        }
        tab.setTabListener(tabListener);
        c = callback;
        return this;
    }

    @Override
    public com.actionbarsherlock.app.c a(CharSequence charSequence) {
        this.a.setText(charSequence);
        return this;
    }

    @Override
    public Drawable b() {
        return this.a.getIcon();
    }

    @Override
    public CharSequence c() {
        return this.a.getText();
    }

    @Override
    public View d() {
        return this.a.getCustomView();
    }

    @Override
    public void e() {
        this.a.select();
    }

    @Override
    public CharSequence f() {
        return this.a.getContentDescription();
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        if (this.c != null) {
            u transaction = null;
            if (b.a instanceof FragmentActivity) {
                transaction = ((FragmentActivity) b.a).getSupportFragmentManager().a().a();
            }
            this.c.c(this, transaction);
            // b() runs after the callback unless e() returns true.
            if (transaction != null && !transaction.e()) {
                transaction.b();
            }
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        if (this.c != null) {
            if (b.e == null && (b.a instanceof FragmentActivity)) {
                b.e = ((FragmentActivity) b.a).getSupportFragmentManager().a().a();
            }
            this.c.a(this, b.e);
            if (b.e != null) {
                if (!b.e.e()) {
                    b.e.b();
                }
                // Cleared so the next tab switch starts with a new object.
                b.e = null;
            }
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        if (this.c != null) {
            u transaction = null;
            if (b.a instanceof FragmentActivity) {
                transaction = ((FragmentActivity) b.a).getSupportFragmentManager().a().a();
                // Kept in b.e without calling b(); it stays pending until onTabSelected passes it
                // on and finishes it. When b.a is not a FragmentActivity, b.e is left as it was.
                b.e = transaction;
            }
            this.c.b(this, transaction);
        }
    }
}
