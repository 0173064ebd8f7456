/*
 * Typed accessors for a catalogue's single olSet and indexSet containments.
 */
package apd.relend.model.apd;

public class Catalogue extends ApdObject {

	public OlSet getOlSet() {
		return get("olSet");
	}

	public IndexSet getIndexSet() {
		return get("indexSet");
	}
}
