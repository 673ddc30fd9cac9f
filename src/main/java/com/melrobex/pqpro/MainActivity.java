/*
 * The launcher. On a first start, while Archivos.leerTuto() is not "true", it hands over to
 * IntroActivity, whose onFinish saves the flag and comes back here. Otherwise it shows panel1 to
 * panel4 as tabs.
 */
package com.melrobex.pqpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melrobex.pqpro.clases.Archivos;

public class MainActivity extends AppCompatActivity {
    /**
     * Tab titles in page order. Their count sets getCount, so a new tab needs an entry here and a
     * case in getItem.
     */
    final int[] TITULOS = {R.string.tab_productos, R.string.tab_resultados, R.string.tab_graficos, R.string.tab_por_producto};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than the exact text "true" counts as a first start. That includes the
        // empty text leerTexto returns for a missing file.
        if (!new Archivos(this).leerTuto().equals("true")) {
            startActivity(new Intent(this, IntroActivity.class));
            // finish and return stop this instance before setContentView, so the pager is never
            // built on a first start.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new panel1();
                    case 1:
                        return new panel2();
                    case 2:
                        return new panel3();
                    // Positions 3 and above fall to panel4. getCount limits positions to 0 to 3.
                    default:
                        return new panel4();
                }
            }

            @Override
            public int getCount() {
                return TITULOS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position indexes TITULOS directly, which holds for 0 to 3 as getCount allows.
                return getString(TITULOS[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
