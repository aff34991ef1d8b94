/*
 * Copies colour resource ids from the generated R class into constants, so chat code can name them
 * through this class. The values are resource ids, not colours, and must be resolved through the
 * Android resources to get a colour.
 */
package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the colour resources that the chat screens name, by the names they use. */
public final class ColorRes {

    /**
     * The agent bubble's own colours: avatar icon, background, then its link preview's background,
     * stroke, description text and title text.
     */
    public static final int agent_avatar_icon_color = R.color.agent_avatar_icon_color;
    public static final int agent_bubble_background_color = R.color.agent_bubble_background_color;
    public static final int agent_bubble_link_preview_background_color = R.color.agent_bubble_link_preview_background_color;
    public static final int agent_bubble_link_preview_background_stroke_color = R.color.agent_bubble_link_preview_background_stroke_color;
    public static final int agent_bubble_link_preview_description_text_color = R.color.agent_bubble_link_preview_description_text_color;
    public static final int agent_bubble_link_preview_title_text_color = R.color.agent_bubble_link_preview_title_text_color;
    /**
     * Text colours inside an agent bubble: plain links, markdown hyperlinks and the message text
     * itself.
     */
    public static final int agent_bubble_message_link_text_color = R.color.agent_bubble_message_link_text_color;
    public static final int agent_bubble_message_markdown_hyperlink_text_color = R.color.agent_bubble_message_markdown_hyperlink_text_color;
    public static final int agent_bubble_message_text_color = R.color.agent_bubble_message_text_color;
    /**
     * Colours of the pci form invitation shown in an agent bubble: background, button background,
     * button text, description, icon tint, stroke and title.
     */
    public static final int agent_bubble_pci_form_invitation_background_btn_color = R.color.agent_bubble_pci_form_invitation_background_btn_color;
    public static final int agent_bubble_pci_form_invitation_background_color = R.color.agent_bubble_pci_form_invitation_background_color;
    public static final int agent_bubble_pci_form_invitation_button_text_color = R.color.agent_bubble_pci_form_invitation_button_text_color;
    public static final int agent_bubble_pci_form_invitation_description_text_color = R.color.agent_bubble_pci_form_invitation_description_text_color;
    public static final int agent_bubble_pci_form_invitation_icon_tint_color = R.color.agent_bubble_pci_form_invitation_icon_tint_color;
    public static final int agent_bubble_pci_form_invitation_stroke_color = R.color.agent_bubble_pci_form_invitation_stroke_color;
    public static final int agent_bubble_pci_form_invitation_title_text_color = R.color.agent_bubble_pci_form_invitation_title_text_color;
    /**
     * The agent bubble's outline and timestamp; the outline's width is a separate dimension
     * resource in DimenRes.
     */
    public static final int agent_bubble_stroke_color = R.color.agent_bubble_stroke_color;
    public static final int agent_bubble_timestamp_text_color = R.color.agent_bubble_timestamp_text_color;
    /**
     * The brand bubble's set mirrors the agent's background, link text, message text, stroke and
     * timestamp, but has no avatar, link preview or form colours.
     */
    public static final int brand_bubble_background_color = R.color.brand_bubble_background_color;
    public static final int brand_bubble_message_link_text_color = R.color.brand_bubble_message_link_text_color;
    public static final int brand_bubble_message_text_color = R.color.brand_bubble_message_text_color;
    public static final int brand_bubble_stroke_color = R.color.brand_bubble_stroke_color;
    public static final int brand_bubble_timestamp_text_color = R.color.brand_bubble_timestamp_text_color;

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private ColorRes() {
    }
}
