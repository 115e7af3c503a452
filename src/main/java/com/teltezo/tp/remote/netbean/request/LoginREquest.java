/*
 * Empty class with no fields or methods.
 */
package com.teltezo.tp.remote.netbean.request;

public class LoginREquest {
}
