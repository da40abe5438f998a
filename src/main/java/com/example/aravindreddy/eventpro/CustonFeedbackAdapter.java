/*
 * Feeds a list view with rows built from Product3 records, each row showing the sender's email
 * without a "@gmail.com" suffix, followed by the feedback text. Count, item and row lookups all
 * read the products3 list given to the constructor, so that list's contents decide what appears.
 */
package com.example.aravindreddy.eventpro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustonFeedbackAdapter extends ArrayAdapter<Product3> {
    Context context;
    int row;
    ArrayList<Product3> products3;
    public CustonFeedbackAdapter(int resource, Context context, ArrayList<Product3> products3) {
        super(context, resource,products3);
        this.context=context;
        this.row=resource;
        this.products3=products3;
    }

    @Override
    public int getCount() {
        return products3.size();
    }
    @Override
    public Product3 getItem(int i) {
        return products3.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // setting the ID and text for every items in the list
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates only when there is no recycled row to reuse; a recycled row keeps its
            // inflated layout and just gets new text below.
            view = inflater.inflate(R.layout.feedbacklist, null, true);
        }
        // visual settings for the list item
        Product3 product3 = getItem(i);
        TextView txtName = view.findViewById(R.id.textView6);
        txtName.setText(product3.getMainemail().replace("@gmail.com",""));

        TextView txtFeedback = view.findViewById(R.id.textView7);
        txtFeedback.setText(product3.getFeedback());


        return view;
    }
}
