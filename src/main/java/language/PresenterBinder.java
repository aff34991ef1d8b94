/*
 * Binds one presenter field of ChangeLanguageFragment, chosen by an integer type: 0 for the IoM
 * account presenter, 1 for the edit-account presenter and 2 for the language presenter. The
 * constructor passes the field name and presenter class to FieldBinding. createViewHolderModel
 * then builds a fresh presenter, and bindModel stores it in the matching fragment field.
 */
package language;

import app.account.AccountPresenter;
import app.account.EditAccountPresenter;
import mvp.FieldBinding;
import languagemvp.LanguagePresenter;
import mvp.BasePresenter;

public final class PresenterBinder extends FieldBinding {
    private final int type;

    public PresenterBinder(int type) {
        super(nameFor(type), presenterClassFor(type));
        this.type = type;
    }

    /**
     * Type 1 gives editAccountPresenter and type 2 gives presenter; every other value, including
     * 0, gives editAccountIoMPresenter.
     */
    private static String nameFor(int type) {
        if (type == 1) {
            return "editAccountPresenter";
        } else {
            return type != 2 ? "editAccountIoMPresenter" : "presenter";
        }
    }

    private static Class<? extends BasePresenter> presenterClassFor(int type) {
        if (type == 1) {
            return EditAccountPresenter.class;
        } else {
            return type != 2 ? AccountPresenter.class : LanguagePresenter.class;
        }
    }

    /**
     * Each branch casts the holder to ChangeLanguageFragment, so a holder of another class throws
     * ClassCastException, and then returns a new presenter; the holder is not otherwise used.
     */
    @Override
    public BasePresenter createViewHolderModel(Object holder) {
        ChangeLanguageFragment itemViewHolder;
        switch (this.type) {
            case 0:
                itemViewHolder = (ChangeLanguageFragment) holder;
                return newPresenter();
            case 1:
                itemViewHolder = (ChangeLanguageFragment) holder;
                return newPresenter();
            default:
                itemViewHolder = (ChangeLanguageFragment) holder;
                return newPresenter();
        }
    }

    @Override
    public void bindModel(Object holder, BasePresenter presenter) {
        ChangeLanguageFragment binding;
        switch (this.type) {
            case 0:
                binding = (ChangeLanguageFragment) holder;
                assignPresenter(binding, presenter);
                break;
            case 1:
                binding = (ChangeLanguageFragment) holder;
                assignPresenter(binding, presenter);
                break;
            default:
                binding = (ChangeLanguageFragment) holder;
                assignPresenter(binding, presenter);
        }
    }

    /**
     * The field set here must match the presenter class built for the same type, because the cast
     * assumes it. Type 0 fills ioPresenter, which onLanguageChanged reads for IoM countries.
     */
    public void assignPresenter(ChangeLanguageFragment binding, BasePresenter presenter) {
        switch (this.type) {
            case 0:
                binding.ioPresenter = (AccountPresenter) presenter;
                break;
            case 1:
                binding.accountPresenter = (EditAccountPresenter) presenter;
                break;
            default:
                binding.languagePresenter = (LanguagePresenter) presenter;
        }
    }

    public BasePresenter newPresenter() {
        switch (this.type) {
            case 0:
                return new AccountPresenter();
            case 1:
                return new EditAccountPresenter();
            default:
                return new LanguagePresenter();
        }
    }
}
