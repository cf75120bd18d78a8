/*
 * An empty type with no fields, so it carries no data.
 */
package com.selrivia.datalibrary;

public class EmailCodeInfo {
}
