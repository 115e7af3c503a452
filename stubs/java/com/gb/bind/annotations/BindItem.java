/*
 * Stand-in for gb.bind's BindItem: marks a GBBaseBindAdapter method that binds the rows of one item
 * type with one layout.
 */
package com.gb.bind.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BindItem {
    int layout();

    int type();
}
