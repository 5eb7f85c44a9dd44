/*
 * Shows the products of one category in a vertical list. The category title and the full product
 * list arrive as Intent extras. On every resume the list is filtered to the items whose category
 * name equals the title and handed to a new ProductListAdapter along with the "position" extra.
 */
package com.brararo.customer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Adapter.ProductListAdapter;
import com.brararo.customer.Model.ProductList;

import java.util.ArrayList;

public class ProductListActivity extends AppCompatActivity {
    TextView tvCategoryName;
    RecyclerView rvProductList;
    private ProductListAdapter productlistAdapter;
    ArrayList<ProductList> productLists;
    String position = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_product_list);
        tvCategoryName = findViewById(R.id.tvCategoryName);
        rvProductList = findViewById(R.id.rvProductList);
        productLists = new ArrayList<>();
        tvCategoryName.setText(getIntent().getStringExtra("title"));
        position = getIntent().getStringExtra("position");
        // Replaces the empty list made just above with the serialized list from the Intent, which
        // is null if the extra is missing.
        productLists = (ArrayList<ProductList>) getIntent().getSerializableExtra("productLists");
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to the screen rebuilds the adapter from the Intent
        // data.
        showProductList();
        super.onResume();

    }

    public void showProductList() {
        // A null product list or a null "title" extra throws inside the loop; the catch only logs
        // it, and no adapter is set.
        try {
            ArrayList<ProductList> productLists1 = new ArrayList<>();
            for (int i = 0; i < productLists.size(); i++) {
                // Exact, case-sensitive match. For example, a title of "Rice" keeps items whose
                // category is "Rice" and drops "rice".
                if (getIntent().getStringExtra("title").equals(productLists.get(i).getCategoryName())) {
                    productLists1.add(productLists.get(i));
                }
            }
            rvProductList.setLayoutManager(new LinearLayoutManager(this));
            productlistAdapter = new ProductListAdapter(this, productLists1, position);
            rvProductList.setAdapter(productlistAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
