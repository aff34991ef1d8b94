package com.evtario.sportpesa.commonmodule.data.models;

/**
 * A row of the signed-in user's menu: its label and icon, the id of the page it opens, and for the
 * balance rows the amount shown and whether it is the bonus balance.
 */
public class LoggedMenuItem {

    public final String label;
    public final int iconId;
    public final int id;
    public final String balanceValue;
    public final boolean bonus;

    public LoggedMenuItem(String label, int iconId, int id, String balanceValue, boolean bonus) {
        this.label = label;
        this.iconId = iconId;
        this.id = id;
        this.balanceValue = balanceValue;
        this.bonus = bonus;
    }

    public LoggedMenuItem(String label, int iconId, int id) {
        this(label, iconId, id, null, false);
    }

    public String getLabel() {
        return label;
    }

    public int getIconId() {
        return iconId;
    }

    public int getId() {
        return id;
    }

    public String getBalanceValue() {
        return balanceValue;
    }

    public boolean isBonusItem() {
        return bonus;
    }
}
