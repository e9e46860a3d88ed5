// Stand-in for com.coding.me's InputInfo (com.coding.me.widget.dialog, not served by any registry): only named by IDialogStrategy, which nothing implements.
package com.coding.me.widget.dialog.strategy;

public class InputInfo {
}
