package app.torlanix.ui;

/** The view that changed a cart line's quantity and shows the outcome. */
public interface QtyUpdateView extends ReturnCodeListener {
}
