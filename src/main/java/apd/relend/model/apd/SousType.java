/*
 * Both its Java class and its EClass extend TypeES, so champs and sousTypes apply.
 */
package apd.relend.model.apd;

public class SousType extends TypeES {
}
