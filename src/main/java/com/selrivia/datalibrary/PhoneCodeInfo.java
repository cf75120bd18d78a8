/*
 * An empty type with no fields, so it holds no reply data.
 */
package com.selrivia.datalibrary;

public class PhoneCodeInfo {
}
