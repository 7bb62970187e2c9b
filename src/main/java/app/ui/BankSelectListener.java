package app.ui;

/**
 * Host of the withdrawal bank tiles; a tapped tile passes its bank name.
 */
public interface BankSelectListener {
    void onBankSelected(String selectedId);
}
