/*
 * Typed access to the contained IndexES list through ApdObject.get.
 */
package apd.relend.model.apd;

import org.eclipse.emf.common.util.EList;

public class IndexSet extends ApdObject {

	public EList<IndexES> getIndexes() {
		return get("indexes");
	}
}
