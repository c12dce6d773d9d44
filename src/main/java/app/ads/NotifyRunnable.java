/*
 * Defers an adapter change notice: when run, kind 0 reports an item inserted at the stored
 * position, and any other kind reports it removed.
 */
package app.ads;

public final class NotifyRunnable implements Runnable {
    public final int kind;
    public final NativeAdAdapter adapter;
    public final int position;

    public NotifyRunnable(NativeAdAdapter adapter, int position,int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void run() {
        switch (kind){
            case 0: adapter.notifyItemInserted(position);break;
            default: adapter.notifyItemRemoved(position);break;
        }
    }
}
