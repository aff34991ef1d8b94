/*
 * Permission kinds; MessageTask broadcasts a denied one by its ordinal.
 */
package permissions;

public enum PermissionType {
  PHOTO_SHARING,
  DOCUMENT_SHARING,
  VOICE_RECORDING
}
