/*
 * Creates one of several UI helper objects on demand from a stored owner, with the integer kind
 * given at construction choosing what is built. Each invoke() call builds or looks up its result
 * again, because nothing is cached here. The owner must be of the type that the chosen kind casts
 * it to, otherwise a ClassCastException is thrown.
 */
package app.collect;

import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.obtano.god.base.adapter.DiffRecyclerAdapter;
import com.obtano.god.ui.widget.WaitDialog;
import com.obtano.god.ui.widget.image.CoverImageView;
import com.obtano.god.ui.widget.image.CoverImageView2;
import com.weldera.ui.R;

import java.util.List;

import app.adapter.DiffListListener;
import app.cover.CoverImageBinder;
import app.cover.CoverImageBinder2;
import app.dialog.MessageDialog;
import app.dialog.SelectDialog;
import app.function.Invokable;

public final class LazyProvider implements Invokable {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((List) owner).iterator();
            case 1:
                DiffRecyclerAdapter adapter = (DiffRecyclerAdapter) owner;
        
                // The adapter is passed as the update target, so list changes computed by the
                // differ are dispatched to it; the listener is registered before the differ is
                // returned.
                AsyncListDiffer differ = new AsyncListDiffer<>(adapter, adapter.getDiffItemCallback());
                differ.addListListener(new DiffListListener(adapter));
        
                return differ;
            case 2:
                return ((TextView) ((MessageDialog) owner).findView(R.id.tv_message_message));
            case 3:
                return ((RecyclerView) ((SelectDialog) owner).findView(R.id.rv_select_list));
            case 4:
                return ((TextView) ((WaitDialog) owner).findView(R.id.tv_wait_message));
            case 5:
                return new CoverImageBinder((CoverImageView) owner);
            // Every kind other than 0 to 5, including 6, lands here and expects a CoverImageView2
            // owner.
            default:
                return new CoverImageBinder2((CoverImageView2) owner);
        }
    }

    public LazyProvider(Object obj, int id) {
        this.kind = id;
        this.owner = obj;
    }
}
