package forms;

/** The IoM account step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class ViewReferences extends app.registrationiom.ViewReferences {
}
