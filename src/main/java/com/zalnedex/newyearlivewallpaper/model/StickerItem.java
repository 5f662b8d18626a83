/*
 * Mutable holder for one grid entry, filled field by field through setters; getters exist only for
 * number, name, description and subtitle.
 */
package com.zalnedex.newyearlivewallpaper.model;

public class StickerItem {

    /**
     * Boxed, so getNumber returns null until setNumber is called.
     */
    private Integer  number;
    private String name, description;

    public String getDescription() {
        return description;
    }

    public Integer getNumber() {

        return number;
    }
    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    /**
     * Source, category and tag are set by the fragments but have no getter in this class.
     */
    private String source;
    private String category;
    private String subtitle;
    private String tag;

    public void setCategory(String category){
        this.category = category;
    }

    public void setDescription(String s) {

        this.description = s;
    }

    public void setNumber(Integer num) {

        this.number = num;
    }

    public void setSource(String source) {

        this.source = source;
    }

    public void setSubtitle(String s) {

        this.subtitle = s;
    }

    public void setTag(String tag) {

        this.tag = tag;
    }

    public void setName(String s) {

        this.name = s;
    }

}
