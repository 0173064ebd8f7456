/*
 * Typed access to contained sousTypes; champs have no typed getter here.
 */
package apd.relend.model.apd;

import org.eclipse.emf.common.util.EList;

public class TypeES extends ApdObject {

	public EList<SousType> getSousTypes() {
		return get("sousTypes");
	}
}
