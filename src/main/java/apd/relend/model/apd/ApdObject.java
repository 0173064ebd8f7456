package apd.relend.model.apd;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * An apd object, of the EClass named like its class.
 */
public abstract class ApdObject extends DynamicEObjectImpl {

	public ApdObject() {
		eSetClass((EClass) ApdPackage.eINSTANCE.getEClassifier(getClass().getSimpleName()));
	}

	@SuppressWarnings("unchecked")
	protected <T> T get(String name) {
		return (T) eGet(eClass().getEStructuralFeature(name));
	}

	/**
	 * Maps each champ without a mapping to its own name.
	 */
	public void mapMissingChamps() {
		EMap<String, String> champs = get("champs");
		for (Map.Entry<String, String> champ : champs) {
			if (champ.getValue() == null) {
				champ.setValue(champ.getKey());
			}
		}
	}
}
