/*
 * Both its Java class and its EClass extend Ol, so champs and sousOls apply.
 */
package apd.relend.model.apd;

public class SousOl extends Ol {
}
