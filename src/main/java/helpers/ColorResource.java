package helpers;

/**
 * A resource that GradientColorHolder keeps together with its text (the holder's resource-and-text
 * form).
 */
public interface ColorResource {
}
