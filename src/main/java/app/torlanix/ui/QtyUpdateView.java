package app.torlanix.ui;

/**
 * Views that receive quantity-update results through onResult. It adds nothing to
 * ReturnCodeListener.
 */
public interface QtyUpdateView extends ReturnCodeListener {
}
