/*
 * Builds a typed view over a GenericDocument tree: the outer wrapper reads an optional
 * Restrictions field and descends into a required Categories child, which wraps one child node per
 * category code. Every category class extends Category, which reads Restrictions, ValidFrom and
 * ValidUntil from its own node. All lookups run once, in init blocks, so the tree must already be
 * complete at construction. Type names are chained with dots into normalized names, for example
 * DeDriverLicenseBack.Categories.A.
 */
package io.gallero.genericdocument.entity

import io.gallero.genericdocument.entity.TextFieldWrapperFactory.createTextFieldWrapper

class DeDriverLicenseBack(document: GenericDocument) : GenericDocumentWrapper(document) {

  /**
   * Raw field type names, as passed to fieldByTypeName on this wrapper's own node.
   */
  object FieldNames {
    const val RESTRICTIONS = "Restrictions"
  }

  object NormalizedFieldNames {
    /**
     * Prefixes the raw name with the document's normalized type, giving
     * "DeDriverLicenseBack.Restrictions".
     */
    const val RESTRICTIONS = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.RESTRICTIONS}"
  }

  companion object {
    const val DOCUMENT_TYPE = "DeDriverLicenseBack"
    /**
     * The root has no parent, so its normalized type is just its own type name, and every nested
     * normalized name starts from it.
     */
    const val DOCUMENT_NORMALIZED_TYPE = DOCUMENT_TYPE
  }

  /**
   * Returns the document type this wrapper declares it needs; each nested class overrides it with
   * its own constant.
   */
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE

  /**
   * Nullable because the Restrictions field may be absent from the document.
   */
  val restrictions: TextFieldWrapper?

  val categories: Categories

  init {
    // A missing field leaves restrictions null instead of failing construction.
    restrictions = document.fieldByTypeName(FieldNames.RESTRICTIONS)?.let { TextFieldWrapper(it) }
    // Categories is required: if no child of that type exists, the !! throws NullPointerException
    // and the wrapper cannot be built.
    categories = Categories(document.childByDocumentType(Categories.DOCUMENT_TYPE)!!)
  }

/**
 * Wraps the Categories node and exposes each category child as its own typed wrapper.
 */
class Categories(document: GenericDocument) : GenericDocumentWrapper(document) {

  companion object {
    const val DOCUMENT_TYPE = "Categories"
    /**
     * Evaluates to "DeDriverLicenseBack.Categories", the prefix that every category class appends
     * its code to.
     */
    const val DOCUMENT_NORMALIZED_TYPE = "${DeDriverLicenseBack.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }

  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE

  /**
   * Each property below is assigned exactly once in init, from the child node whose type matches
   * that class's DOCUMENT_TYPE.
   */
  val a: A
  val a1: A1
  val a2: A2
  val am: AM
  val b: B
  /**
   * B1 is the only optional category; the rest are non-null and must be present.
   */
  val b1: B1?
  val be: BE
  val c: C
  val c1: C1
  val c1e: C1E
  val ce: CE
  val d: D
  val d1: D1
  val d1e: D1E
  val de: DE
  val l: L
  val t: T

  init {
    a = A(document.childByDocumentType(A.DOCUMENT_TYPE)!!)
    a1 = A1(document.childByDocumentType(A1.DOCUMENT_TYPE)!!)
    a2 = A2(document.childByDocumentType(A2.DOCUMENT_TYPE)!!)
    am = AM(document.childByDocumentType(AM.DOCUMENT_TYPE)!!)
    b = B(document.childByDocumentType(B.DOCUMENT_TYPE)!!)
    // Uses ?.let rather than !!, so a missing B1 child gives null instead of an exception.
    b1 = document.childByDocumentType(B1.DOCUMENT_TYPE)?.let {B1(it)}
    // Like every required lookup here, a missing child throws NullPointerException at this point
    // and stops construction of the Categories wrapper.
    be = BE(document.childByDocumentType(BE.DOCUMENT_TYPE)!!)
    c = C(document.childByDocumentType(C.DOCUMENT_TYPE)!!)
    c1 = C1(document.childByDocumentType(C1.DOCUMENT_TYPE)!!)
    c1e = C1E(document.childByDocumentType(C1E.DOCUMENT_TYPE)!!)
    ce = CE(document.childByDocumentType(CE.DOCUMENT_TYPE)!!)
    d = D(document.childByDocumentType(D.DOCUMENT_TYPE)!!)
    d1 = D1(document.childByDocumentType(D1.DOCUMENT_TYPE)!!)
    d1e = D1E(document.childByDocumentType(D1E.DOCUMENT_TYPE)!!)
    de = DE(document.childByDocumentType(DE.DOCUMENT_TYPE)!!)
    l = L(document.childByDocumentType(L.DOCUMENT_TYPE)!!)
    t = T(document.childByDocumentType(T.DOCUMENT_TYPE)!!)
  }

/**
 * Each category class only pins its document type; the field reading is inherited from Category.
 */
class A(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "A"
    /**
     * Evaluates to "DeDriverLicenseBack.Categories.A"; the other category classes build their
     * names the same way from their own codes.
     */
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class A1(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "A1"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class A2(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "A2"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class AM(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "AM"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class B(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "B"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class B1(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "B1"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class BE(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "BE"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class C(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "C"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class C1(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "C1"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class C1E(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "C1E"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class CE(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "CE"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class D(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "D"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class D1(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "D1"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class D1E(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "D1E"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class DE(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "DE"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class L(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "L"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

class T(document: GenericDocument) : Category(document) {
  companion object {
    const val DOCUMENT_TYPE = "T"
    const val DOCUMENT_NORMALIZED_TYPE = "${Categories.DOCUMENT_NORMALIZED_TYPE}.${DOCUMENT_TYPE}"
  }
  override fun getRequiredDocumentType(): String
    = DOCUMENT_TYPE
}

}

/**
 * Base for every category wrapper. It reads the three per-category fields from the node passed in,
 * so a subclass needs no init block of its own.
 */
open class Category(document: GenericDocument) : GenericDocumentWrapper(document) {

  object FieldNames {
    const val RESTRICTIONS = "Restrictions"
    const val VALID_FROM = "ValidFrom"
    const val VALID_UNTIL = "ValidUntil"
  }

  object NormalizedFieldNames {
    /**
     * These are literal strings, not built from a DOCUMENT_NORMALIZED_TYPE constant, so they do
     * not follow any renamed type automatically.
     */
    const val RESTRICTIONS = "DeDriverLicenseBack.Category.Restrictions"
    const val VALID_FROM = "DeDriverLicenseBack.Category.ValidFrom"
    const val VALID_UNTIL = "DeDriverLicenseBack.Category.ValidUntil"
  }

  companion object

  /**
   * Nullable, like the outer restrictions; the two validity fields below are declared non-null.
   */
  val restrictions: TextFieldWrapper?
  val validFrom: TextFieldWrapper
  val validUntil: TextFieldWrapper

  init {
    // Looks up the field on this category's own node, not on the root document.
    restrictions = document.fieldByTypeName(FieldNames.RESTRICTIONS)?.let { TextFieldWrapper(it) }

    // The lookup result may be null here; it is passed on unchanged instead of being checked.
    document.fieldByTypeName(FieldNames.VALID_FROM).let {
      // Passes the same lookup result as both arguments to createTextFieldWrapper, whose return
      // value fills the non-null validFrom.
      validFrom = createTextFieldWrapper(it, it)
    }

    document.fieldByTypeName(FieldNames.VALID_UNTIL).let {
      // Same pattern as validFrom, applied to the ValidUntil field.
      validUntil = createTextFieldWrapper(it, it)
    }
  }

}

}
