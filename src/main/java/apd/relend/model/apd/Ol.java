/*
 * Typed access to an Ol's sousOls; its champs have no getter here.
 */
package apd.relend.model.apd;

import org.eclipse.emf.common.util.EList;

public class Ol extends ApdObject {

	public EList<SousOl> getSousOls() {
		return get("sousOls");
	}
}
