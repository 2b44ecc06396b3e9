/*
 * Immutable pair of a drawable resource id and a display name, read by ListArrayAdapter for each
 * home-list row.
 */
package com.teltezo.alltelugunewspaper.Model;

/**
 * One row of the home list: a newspaper's icon and name.
 */
public class ListModel {
    private final Integer icon;
    private final String name;

    public ListModel(Integer icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
