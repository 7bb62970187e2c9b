package ui;

/**
 * Marks the host of a CouponAdapter; a coupon tap is handled by app.ui.PickerClickListener kind 3.
 */
public interface CouponListener {
}
