package holders;

public interface SelectableViewHolder {
}
