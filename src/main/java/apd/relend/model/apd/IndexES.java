/*
 * Typed access to an IndexES's contained types through ApdObject.get.
 */
package apd.relend.model.apd;

import org.eclipse.emf.common.util.EList;

public class IndexES extends ApdObject {

	public EList<TypeES> getTypes() {
		return get("types");
	}
}
