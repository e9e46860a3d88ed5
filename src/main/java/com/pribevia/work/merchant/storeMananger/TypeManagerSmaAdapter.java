/*
 * Lists the small categories of one big category, each row with a name and a remove control.
 * Removal asks for confirmation in a TypeDialog. On confirm, the item is taken out of the list
 * given to the constructor, every row is rebound, and the small category id goes to the listener.
 * The list is held as passed, not copied, so the removal also shows in the caller's list object.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.utils.DialogUtil.TypeDialog;

import java.util.ArrayList;
import java.util.List;

public class TypeManagerSmaAdapter extends RecyclerView.Adapter<TypeManagerSmaAdapter.ViewHolder> {

    Context context;
    List<StoreType.SmaClass> storeData=new ArrayList<>();
    /**
     * Parent category name, used only to build the removal dialog title.
     */
    String bigName;
    private OnClickListener mOnClickListener;
    public TypeManagerSmaAdapter(Context context, List<StoreType.SmaClass> storeData,String bigName){
        this.context=context;
        this.storeData=storeData;
        this.bigName=bigName;
    }
    @Override
    public TypeManagerSmaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_type_manager_sma,parent,false);

        TypeManagerSmaAdapter.ViewHolder holder=new TypeManagerSmaAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeManagerSmaAdapter.ViewHolder holder, final int position) {
        String classname=storeData.get(position).getClassname();
        holder.tvName.setText(classname);
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String cid= storeData.get(position).getId();
                String classname= storeData.get(position).getClassname();
                // Title joins both names with a dash: bigName "Drinks" and classname "Tea" give
                // "Drinks-Tea".
                final TypeDialog myDialog = new TypeDialog(context, bigName+"-"+classname);
                myDialog.show();
                myDialog.setClicklistener(new TypeDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Removal comes before the notify so the item count already matches; the
                        // full rebind then gives each row a fresh captured position, which later
                        // clicks depend on.
                        storeData.remove(position);
                        notifyDataSetChanged();
                        // The id was read before removal, so it still belongs to the row that was
                        // confirmed.
                        mOnClickListener.onRemove(cid);
                        myDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        myDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shrinks by one after each confirmed removal.
        return storeData.size();
    }

    public interface OnClickListener {
        /**
         * Receives the small category id of a confirmed removal, after the row has already left
         * the list.
         */
        void onRemove(String cid);
    }
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RelativeLayout ivRemove;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
