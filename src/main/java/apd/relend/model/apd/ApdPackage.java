/*
 * Builds the apd Ecore model in code when the class is first loaded. The static block creates
 * eight EClasses, links them with containment references through eClass and contain, and installs
 * a factory that instantiates the Java class of the same simple name in this package. ApdObject's
 * constructor looks up its EClass here by its own simple class name, so Java class names and
 * EClass names must match.
 */
package apd.relend.model.apd;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The apd model, built at run time.
 */
public final class ApdPackage {

	public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();

	static {
		eINSTANCE.setNsPrefix("apd");
		eINSTANCE.setNsURI("http://apd.relend.model/apd");
		EClass catalogue = eClass("Catalogue");
		EClass olSet = eClass("OlSet");
		EClass indexSet = eClass("IndexSet");
		EClass indexES = eClass("IndexES");
		EClass ol = eClass("Ol");
		EClass sousOl = eClass("SousOl", ol);
		EClass typeES = eClass("TypeES");
		EClass sousType = eClass("SousType", typeES);
		// Champs are string-to-string map entries, so each champs reference holds an EMap keyed by
		// champ name, which ApdObject.mapMissingChamps iterates.
		EClass champ = EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY;
		// An upper bound of -1 means unbounded, giving a list; 1 gives the single olSet and
		// indexSet references.
		contain(ol, "champs", champ, -1);
		contain(typeES, "champs", champ, -1);
		contain(catalogue, "olSet", olSet, 1);
		contain(catalogue, "indexSet", indexSet, 1);
		contain(olSet, "ols", ol, -1);
		contain(indexSet, "indexes", indexES, -1);
		contain(indexES, "types", typeES, -1);
		contain(ol, "sousOls", sousOl, -1);
		contain(typeES, "sousTypes", sousType, -1);
		eINSTANCE.setEFactoryInstance(new EFactoryImpl() {
			@Override
			protected EObject basicCreate(EClass eClass) {
				try {
					// For example, EClass SousOl loads apd.relend.model.apd.SousOl through its
					// public no-argument constructor; a missing class or constructor becomes an
					// IllegalArgumentException.
					return (EObject) Class.forName("apd.relend.model.apd." + eClass.getName()).getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(e);
				}
			}
		});
	}

	private static EClass eClass(String name, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		// Supertypes make SousOl inherit Ol's features and SousType inherit TypeES's.
		eClass.getESuperTypes().addAll(List.of(superTypes));
		eINSTANCE.getEClassifiers().add(eClass);
		return eClass;
	}

	private static void contain(EClass owner, String name, EClass type, int upperBound) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(upperBound);
		reference.setContainment(true);
		owner.getEStructuralFeatures().add(reference);
	}
}
