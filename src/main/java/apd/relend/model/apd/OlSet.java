/*
 * Typed access to the Ol list that an OlSet contains.
 */
package apd.relend.model.apd;

import org.eclipse.emf.common.util.EList;

public class OlSet extends ApdObject {

	public EList<Ol> getOls() {
		return get("ols");
	}
}
