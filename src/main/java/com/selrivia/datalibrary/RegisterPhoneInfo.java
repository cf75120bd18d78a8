/*
 * An empty type with no fields, so nothing from a reply lands in it.
 */
package com.selrivia.datalibrary;

public class RegisterPhoneInfo {
}
