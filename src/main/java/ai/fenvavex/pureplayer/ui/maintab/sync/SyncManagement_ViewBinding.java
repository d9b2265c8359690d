/*
 * Connects a SyncManagement instance to its inflated layout. The constructor looks up each
 * required view, stores it in the target's fields and attaches debouncing click listeners that
 * call bindNetdisk, syncFiles and changeNetdiskPath. The three clickable views are also kept in
 * this object so unbind can detach their listeners. unbind clears every field it set, and calling
 * it a second time throws.
 */
package ai.fenvavex.pureplayer.ui.maintab.sync;

import ai.fenvavex.pureplayer.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SyncManagement_ViewBinding implements Unbinder {
  private SyncManagement target;

  private View view7f0a0221;

  private View view7f0a0223;

  private View view7f0a00b0;

  public SyncManagement_ViewBinding(final SyncManagement target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field for the error message.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusView'");
    View view;
    view = Utils.findRequiredView(source, R.id.netddisk_bind_btn, "field 'mNetdisk_bind_btn' and method 'bindNetdisk'");
    target.mNetdisk_bind_btn = Utils.castView(view, R.id.netddisk_bind_btn, "field 'mNetdisk_bind_btn'", TextView.class);
    view7f0a0221 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs bindNetdisk only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindNetdisk();
      }
    });
    view = Utils.findRequiredView(source, R.id.netddisk_sync_btn, "field 'mNetdisk_sync_btn' and method 'syncFiles'");
    target.mNetdisk_sync_btn = Utils.castView(view, R.id.netddisk_sync_btn, "field 'mNetdisk_sync_btn'", TextView.class);
    view7f0a0223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncFiles();
      }
    });
    target.mNetdisk_sync_path = Utils.findRequiredViewAsType(source, R.id.bind_netdisk_path, "field 'mNetdisk_sync_path'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_netdisk_path, "field 'mNetdisk_change_path' and method 'changeNetdiskPath'");
    target.mNetdisk_change_path = Utils.castView(view, R.id.change_netdisk_path, "field 'mNetdisk_change_path'", TextView.class);
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNetdiskPath();
      }
    });
    // mWebTransBtn gets no listener here, so the one SyncManagement sets earlier stays active.
    target.mWebTransBtn = Utils.findRequiredViewAsType(source, R.id.music_web_transfer_btn, "field 'mWebTransBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncManagement target = this.target;
    // A null target means unbind has already run, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mNetdisk_bind_btn = null;
    target.mNetdisk_sync_btn = null;
    target.mNetdisk_sync_path = null;
    target.mNetdisk_change_path = null;
    target.mWebTransBtn = null;

    // The listeners hold the target, so removing them before dropping the references stops the
    // views from keeping the fragment reachable.
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
    view7f0a0223.setOnClickListener(null);
    view7f0a0223 = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
  }
}
