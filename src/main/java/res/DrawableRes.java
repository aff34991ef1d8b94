/*
 * Copies drawable resource ids from the generated R class into constants, in alphabetical order by
 * name rather than grouped by use. Each value is a resource id that must be resolved through the
 * Android resources to get the drawable.
 */
package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the drawable resources that the chat screens name, by the names they use. */
public final class DrawableRes {

    /**
     * Document thumbnails: docx here, with pdf, pptx and xlsx further down because of the
     * alphabetical order.
     */
    public static final int lp_docx_thumbnail = R.drawable.lp_docx_thumbnail;
    /**
     * The brand logo, the agent avatar, the voice play and pause icons, and the image shown when
     * an image is broken.
     */
    public static final int lp_messaging_ui_brand_logo = R.drawable.lp_messaging_ui_brand_logo;
    public static final int lp_messaging_ui_ic_agent_avatar = R.drawable.lp_messaging_ui_ic_agent_avatar;
    public static final int lp_messaging_ui_ic_voice_pause = R.drawable.lp_messaging_ui_ic_voice_pause;
    public static final int lp_messaging_ui_ic_voice_play = R.drawable.lp_messaging_ui_ic_voice_play;
    public static final int lp_messaging_ui_icon_image_broken = R.drawable.lp_messaging_ui_icon_image_broken;
    public static final int lp_pdf_thumbnail = R.drawable.lp_pdf_thumbnail;
    public static final int lp_pptx_thumbnail = R.drawable.lp_pptx_thumbnail;
    public static final int lp_xlsx_thumbnail = R.drawable.lp_xlsx_thumbnail;
    /**
     * Bubble shapes: the start of a chat bubble and the top start of a url bubble.
     */
    public static final int lpinfra_ui_chat_bubble_start = R.drawable.lpinfra_ui_chat_bubble_start;
    public static final int lpinfra_ui_chat_url_bubble_top_start = R.drawable.lpinfra_ui_chat_url_bubble_top_start;
    /**
     * Icons of the form states (error, form, form without status, no access, submitted), then a
     * large light image and the secure form's progress bar drawable.
     */
    public static final int lpmessaging_ui_ic_pci_form_error = R.drawable.lpmessaging_ui_ic_pci_form_error;
    public static final int lpmessaging_ui_ic_pci_form_form = R.drawable.lpmessaging_ui_ic_pci_form_form;
    public static final int lpmessaging_ui_ic_pci_form_form_without_status = R.drawable.lpmessaging_ui_ic_pci_form_form_without_status;
    public static final int lpmessaging_ui_ic_pci_form_no_access = R.drawable.lpmessaging_ui_ic_pci_form_no_access;
    public static final int lpmessaging_ui_ic_pci_form_submitted = R.drawable.lpmessaging_ui_ic_pci_form_submitted;
    public static final int lpmessaging_ui_image_light_large = R.drawable.lpmessaging_ui_image_light_large;
    public static final int lpmessaging_ui_secure_form_progress_bar = R.drawable.lpmessaging_ui_secure_form_progress_bar;

    private DrawableRes() {
    }
}
