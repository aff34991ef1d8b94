// Stand-in for Tink's proto KeyData.KeyMaterialType.
package tinkproto;

/** What a key's material is. */
public enum KeyMaterialKind {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
