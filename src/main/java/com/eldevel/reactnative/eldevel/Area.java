/*
 * Plain mutable width-and-height pair in doubles, which cropImage uses for both sizes and offsets.
 */
package com.eldevel.reactnative.eldevel;

class Area {
    protected double width;
    protected double height;

    /**
     * Unboxes both Double arguments, so passing null throws NullPointerException here.
     */
    public Area(Double width, Double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }
}
