/*
 * Binds the snap-up activity's back button, title text, title image and tab frame to its fields by
 * id, casting each found view to the field's type. unbind clears all four back to null.
 */
package com.selbetia.shoppingguide.page.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife
        .ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.q1, "field 'linear_snap_up_back'");
        target.linear_snap_up_back = finder.castView(view, R.id.q1, "field 'linear_snap_up_back'");
        view = finder.findRequiredView(source, R.id.a1s, "field 'tv_snap_up_new_title'");
        target.tv_snap_up_new_title = finder.castView(view, R.id.a1s, "field 'tv_snap_up_new_title'");
        view = finder.findRequiredView(source, R.id.g7, "field 'img_snap_up_new_title'");
        target.img_snap_up_new_title = finder.castView(view, R.id.g7, "field 'img_snap_up_new_title'");
        // The tab field is a FrameLayout, and SnapUpNewActivity later inflates the tab layout into
        // it, so only the empty frame is bound here.
        view = finder.findRequiredView(source, R.id.vi, "field 'tab'");
        target.tab = finder.castView(view, R.id.vi, "field 'tab'");
    }

    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.tab = null;
    }
}
