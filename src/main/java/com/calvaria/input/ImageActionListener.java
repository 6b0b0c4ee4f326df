/*
 * Two callbacks that an image row's binding calls to modify or delete its image.
 */
package com.calvaria.input;

public interface ImageActionListener {

    void onModify();

    void onDelete();

}
