/*
 * Lists Product4 registrations, one row each showing event name, name, roll number, contact and
 * email, and lets callers narrow the list by event name through its Filter. Rows are read from the
 * products field. Filtering keeps the first list it sees in orig, swaps products for the matching
 * subset, then calls notifyDataSetChanged so the list view redraws with the new count and items.
 */
package com.example.aravindreddy.eventpro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class CustonListAdapter2   extends ArrayAdapter<Product4> implements Filterable {
    Context context;
    int row1;
    ArrayList<Product4> products;
    public CustonListAdapter2(int resource, Context context, ArrayList<Product4> products) {
        super(context, resource,products);
        this.context=context;
        this.row1=resource;
        this.products=products;
    }

    @Override
    public int getCount() {
        // Reads the products field rather than the list held by ArrayAdapter, so the count follows
        // whatever publishResults last assigned.
        return products.size();
    }
    @Override
    public Product4 getItem(int i) {
        return products.get(i);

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
            view = inflater.inflate(R.layout.row1, null, true);
        }
        // visual settings for the list item
        Product4 product = getItem(i);
        TextView txtEventname = view.findViewById(R.id.textView9);
        txtEventname.setText("Eventname : "+product.getEventname());

        TextView txtName = view.findViewById(R.id.textView11);
        txtName.setText("Name : "+product.getName());

        TextView txtRollno = view.findViewById(R.id.textView13);
        txtRollno.setText("Rollno : "+product.getRollno());

        TextView txtContactno = view.findViewById(R.id.textView14);
        txtContactno.setText("contact : "+product.getContactno());

        TextView txtEmail = view.findViewById(R.id.textView15);
        txtEmail.setText("Email : "+product.getEmail());

        return view;
    }
    /**
     * Set once, on the first filtering pass, to the full list. Later passes search this list, so a
     * shorter query after a longer one can still bring back rows the earlier filter dropped.
     */
    ArrayList<Product4> orig;
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults oReturn = new FilterResults();
                final ArrayList<Product4> results = new ArrayList<Product4>();
                if (orig == null)
                    orig = products;
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        // Matching is a case-insensitive substring test on the event name: the
                        // query "tech" keeps an event named "TechFest", and an empty query keeps
                        // every row.
                        for (final Product4 g : orig) {
                            if (g.getEventname().toLowerCase()
                                    .contains(constraint.toString().toLowerCase())) {
                                results.add(g);
                            } else if (g.getEventname().toUpperCase()
                                    .contains(constraint.toString().toUpperCase())) {
                                results.add(g);
                            }
                        }
                    }
                    oReturn.values = results;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // publishResults runs on the UI thread, so the swap and the redraw happen there;
                // the list assigned is the results list built in performFiltering, not orig
                // itself.
                products=(ArrayList<Product4>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
