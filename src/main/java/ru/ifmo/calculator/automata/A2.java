/*
 * Compiles a program text by table-driven shift-reduce parsing of the tokens that the A1 lexer
 * produces. A small outer state machine (START, STACKANALYS, NEWSTATE, ACCEPT, ERROR) is stepped
 * by runAutoMata until it accepts or fails. Each step looks up the IAction in the static
 * CompileTable by the current parser state and column. A shift pushes a state and reads the next
 * token. A reduction pops states and runs the cell's code generator with this instance, and a goto
 * from the uncovered state then resumes parsing. Values of column-9 tokens are kept on
 * variableStack, and callers read the outcome through isAccepted and getErrorString.
 */
package ru.ifmo.calculator.automata;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Stack;

import org.apache.log4j.Logger;

import ru.ifmo.calculator.automata.actions.AcceptAction;
import ru.ifmo.calculator.automata.actions.IAction;
import ru.ifmo.calculator.automata.actions.ReduceAction;
import ru.ifmo.calculator.automata.actions.ShiftAction;
import ru.ifmo.calculator.automata.workers.AddCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.CallCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.DivCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.EmptyCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.MoveCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.MultCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.NegativateCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.PopStackCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.PowCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.SubCodeGeneratorImplementator;
import ru.ifmo.calculator.automata.workers.VarPushCodeGeneratorImplementator;

public class   A2
{

	/**
	 * Set to true only by runAutoMata on reaching ACCEPT, or by setAccepted; it stays false after
	 * an error.
	 */
	private boolean accepted = false;

	private static final Logger log = Logger.getLogger(A2.class); 

	/**
	 * Holds the message of a failed number parse or of an exception thrown by a reduction; it
	 * stays null when the run stops because a table cell is empty.
	 */
	private String errorString = null;
	/**
	 * Outer control states dispatched by next(); runAutoMata stops at Auto_ACCEPT or Auto_ERROR.
	 */
	public static class AutomataState
	{
		public static final byte Auto_START=0;
		public static final byte Auto_STACKANALYS=1;
		public static final byte Auto_ACCEPT=2;
		public static final byte Auto_NEWSTATE=3;
		public static final byte Auto_ERROR=4;
	}	
	/**
	 * Shared by every instance: 34 parser states by 21 columns, nine nonterminal columns then
	 * twelve token columns, so lexer token codes must lie in 0..11 to index a column.
	 */
	public static IAction[][] CompileTable=new IAction[34][21];

	static
	{
		/*
		 * Rows are parser states. Columns 0-8 are nonterminals,
		 * columns from 9 on are lexer tokens shifted by 9.
		 */
		for(int i=0;i<CompileTable.length;i++)
		{
			for(int j=0;j<CompileTable[0].length;j++)
			{
				// Every cell left null is read by isError as a syntax error for that state and
				// column.
				CompileTable[i][j]=null;
			}
		}
		// State 0 is the start state; its cell for nonterminal column 8 is the only AcceptAction
		// in the table, reached when a goto uncovers state 0 with that nonterminal.
		CompileTable[0][0]=new ShiftAction(1);
		CompileTable[0][8]=new AcceptAction();
		CompileTable[0][9]=new ReduceAction(0,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[0][11]=new ReduceAction(0,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[0][15]=new ReduceAction(0,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[0][20]=new ReduceAction(0,1,EmptyCodeGeneratorImplementator.getInstance());

		CompileTable[1][1]=new ShiftAction(5);
		CompileTable[1][2]=new ShiftAction(6);
		CompileTable[1][3]=new ShiftAction(7);
		CompileTable[1][4]=new ShiftAction(8);
		CompileTable[1][5]=new ShiftAction(9);
		CompileTable[1][9]=new ShiftAction(2);
		CompileTable[1][11]=new ShiftAction(3);
		CompileTable[1][15]=new ShiftAction(4);
		// On column 20 (token 11) state 1 reduces to nonterminal 8, which ends in acceptance when
		// the state uncovered by the reduction is 0.
		CompileTable[1][20]=new ReduceAction(8,0,EmptyCodeGeneratorImplementator.getInstance());

		// Rows 2 and 12 both reduce to nonterminal 5 with VarPushCodeGeneratorImplementator and
		// shift to 10 on column 15; only row 2 shifts on column 19, to state 11, and only row 12
		// reduces on columns 16 and 17.
		CompileTable[2][10]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[2][11]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[2][12]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[2][13]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[2][14]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[2][15]=new ShiftAction(10);
		CompileTable[2][18]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[2][19]=new ShiftAction(11);

		CompileTable[3][5]=new ShiftAction(13);
		CompileTable[3][9]=new ShiftAction(12);
		CompileTable[3][11]=new ShiftAction(3);
		CompileTable[3][15]=new ShiftAction(4);


		CompileTable[4][2]=new ShiftAction(14);
		CompileTable[4][3]=new ShiftAction(7);
		CompileTable[4][4]=new ShiftAction(8);
		CompileTable[4][5]=new ShiftAction(9);
		CompileTable[4][9]=new ShiftAction(12);
		CompileTable[4][11]=new ShiftAction(3);
		CompileTable[4][15]=new ShiftAction(4);


		CompileTable[5][18]=new ShiftAction(15);


		CompileTable[6][10]=new ShiftAction(16);
		CompileTable[6][11]=new ShiftAction(17);
		CompileTable[6][18]=new ReduceAction(1,1,EmptyCodeGeneratorImplementator.getInstance());


		CompileTable[7][10]=new ReduceAction(2,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[7][11]=new ReduceAction(2,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[7][12]=new ShiftAction(18);
		CompileTable[7][13]=new ShiftAction(19);
		CompileTable[7][16]=new ReduceAction(2,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[7][17]=new ReduceAction(2,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[7][18]=new ReduceAction(2,2,EmptyCodeGeneratorImplementator.getInstance());

		
		CompileTable[8][10]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[8][11]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[8][12]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[8][13]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[8][14]=new ShiftAction(20);
		CompileTable[8][16]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[8][17]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[8][18]=new ReduceAction(3,2,EmptyCodeGeneratorImplementator.getInstance());

		CompileTable[9][10]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][11]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][12]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][13]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][14]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][16]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][17]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[9][18]=new ReduceAction(4,1,EmptyCodeGeneratorImplementator.getInstance());



		CompileTable[10][2]=new ShiftAction(21);
		CompileTable[10][3]=new ShiftAction(7);
		CompileTable[10][4]=new ShiftAction(8);
		CompileTable[10][5]=new ShiftAction(9);
		CompileTable[10][6]=new ShiftAction(22);
		CompileTable[10][7]=new ShiftAction(23);
		CompileTable[10][9]=new ShiftAction(12);
		CompileTable[10][11]=new ShiftAction(3);
		CompileTable[10][15]=new ShiftAction(4);
		CompileTable[10][16]=new ReduceAction(6,0,EmptyCodeGeneratorImplementator.getInstance());



		CompileTable[11][2]=new ShiftAction(24);
		CompileTable[11][3]=new ShiftAction(7);
		CompileTable[11][4]=new ShiftAction(8);
		CompileTable[11][5]=new ShiftAction(9);
		CompileTable[11][9]=new ShiftAction(12);
		CompileTable[11][11]=new ShiftAction(3);
		CompileTable[11][15]=new ShiftAction(4);



		CompileTable[12][10]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][11]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][12]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][13]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][14]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][15]=new ShiftAction(10);
		CompileTable[12][16]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][17]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());
		CompileTable[12][18]=new ReduceAction(5,1,VarPushCodeGeneratorImplementator.getInstance());


		// Each cell gets its own NegativateCodeGeneratorImplementator, whereas the Empty, VarPush
		// and Move generators are shared through getInstance.
		CompileTable[13][10]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][11]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][12]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][13]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][14]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][16]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][17]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());
		CompileTable[13][18]=new ReduceAction(5,0,new NegativateCodeGeneratorImplementator());


		CompileTable[14][10]=new ShiftAction(16);
		CompileTable[14][11]=new ShiftAction(17);
		CompileTable[14][16]=new ShiftAction(25);

		// State 15 reduces to nonterminal 0 with PopStackCodeGeneratorImplementator on the same
		// four columns (9, 11, 15, 20) on which row 0 reduces.
		CompileTable[15][9]=new ReduceAction(0,0,new PopStackCodeGeneratorImplementator());
		CompileTable[15][11]=new ReduceAction(0,0,new PopStackCodeGeneratorImplementator());
		CompileTable[15][15]=new ReduceAction(0,0,new PopStackCodeGeneratorImplementator());
		CompileTable[15][20]=new ReduceAction(0,0,new PopStackCodeGeneratorImplementator());

		CompileTable[16][3]=new ShiftAction(26);
		CompileTable[16][4]=new ShiftAction(8);
		CompileTable[16][5]=new ShiftAction(9);
		CompileTable[16][9]=new ShiftAction(12);
		CompileTable[16][11]=new ShiftAction(3);
		CompileTable[16][15]=new ShiftAction(4);


		CompileTable[17][3]=new ShiftAction(27);
		CompileTable[17][4]=new ShiftAction(8);
		CompileTable[17][5]=new ShiftAction(9);
		CompileTable[17][9]=new ShiftAction(12);
		CompileTable[17][11]=new ShiftAction(3);
		CompileTable[17][15]=new ShiftAction(4);


		CompileTable[18][4]=new ShiftAction(28);
		CompileTable[18][5]=new ShiftAction(9);
		CompileTable[18][9]=new ShiftAction(12);
		CompileTable[18][11]=new ShiftAction(3);
		CompileTable[18][15]=new ShiftAction(4);


		CompileTable[19][4]=new ShiftAction(29);
		CompileTable[19][5]=new ShiftAction(9);
		CompileTable[19][9]=new ShiftAction(12);
		CompileTable[19][11]=new ShiftAction(3);
		CompileTable[19][15]=new ShiftAction(4);


		CompileTable[20][5]=new ShiftAction(30);
		CompileTable[20][9]=new ShiftAction(12);
		CompileTable[20][11]=new ShiftAction(3);
		CompileTable[20][15]=new ShiftAction(4);


		CompileTable[21][10]=new ShiftAction(16);
		CompileTable[21][11]=new ShiftAction(17);
		CompileTable[21][16]=new ReduceAction(7,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[21][17]=new ReduceAction(7,1,EmptyCodeGeneratorImplementator.getInstance());


		CompileTable[22][16]=new ShiftAction(31);

		CompileTable[23][16]=new ReduceAction(6,1,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[23][17]=new ShiftAction(32);


		CompileTable[24][10]=new ShiftAction(16);
		CompileTable[24][11]=new ShiftAction(17);
		// State 24 reduces only when column 18 follows; columns 10 and 11 shift to 16 and 17
		// first.
		CompileTable[24][18]=new ReduceAction(2,0,MoveCodeGeneratorImplementator.getInstance());


		// Row 31 is reached from state 22 on column 16 and reduces to nonterminal 5 with a new
		// CallCodeGeneratorImplementator per cell.
		CompileTable[31][10]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][11]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][12]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][13]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][14]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][16]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][17]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());
		CompileTable[31][18]=new ReduceAction(5,2,new CallCodeGeneratorImplementator());


		// Rows 26 and 27 reduce to nonterminal 2 except on columns 12 and 13, where they shift to
		// 18 and 19, so those operators are reduced before this rule; rows 28 and 29 shift column
		// 14 to 20 in the same way.
		CompileTable[26][10]=new ReduceAction(2,0,new AddCodeGeneratorImplementator());
		CompileTable[26][11]=new ReduceAction(2,0,new AddCodeGeneratorImplementator());
		CompileTable[26][12]=new ShiftAction(18);
		CompileTable[26][13]=new ShiftAction(19);
		CompileTable[26][16]=new ReduceAction(2,0,new AddCodeGeneratorImplementator());
		CompileTable[26][17]=new ReduceAction(2,0,new AddCodeGeneratorImplementator());
		CompileTable[26][18]=new ReduceAction(2,0,new AddCodeGeneratorImplementator());

		CompileTable[27][10]=new ReduceAction(2,1,new SubCodeGeneratorImplementator());
		CompileTable[27][11]=new ReduceAction(2,1,new SubCodeGeneratorImplementator());
		CompileTable[27][12]=new ShiftAction(18);
		CompileTable[27][13]=new ShiftAction(19);
		CompileTable[27][16]=new ReduceAction(2,1,new SubCodeGeneratorImplementator());
		CompileTable[27][17]=new ReduceAction(2,1,new SubCodeGeneratorImplementator());
		CompileTable[27][18]=new ReduceAction(2,1,new SubCodeGeneratorImplementator());

		CompileTable[28][10]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());
		CompileTable[28][11]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());
		CompileTable[28][12]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());
		CompileTable[28][13]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());
		CompileTable[28][14]=new ShiftAction(20);
		CompileTable[28][16]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());
		CompileTable[28][17]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());
		CompileTable[28][18]=new ReduceAction(3,0,new MultCodeGeneratorImplementator());


		CompileTable[29][10]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());
		CompileTable[29][11]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());
		CompileTable[29][12]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());
		CompileTable[29][13]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());
		CompileTable[29][14]=new ShiftAction(20);
		CompileTable[29][16]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());
		CompileTable[29][17]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());
		CompileTable[29][18]=new ReduceAction(3,1,new DivCodeGeneratorImplementator());


		// Unlike rows 28 and 29, row 30 also reduces on column 14 instead of shifting there.
		CompileTable[30][10]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][11]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][12]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][13]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][14]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][16]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][17]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());
		CompileTable[30][18]=new ReduceAction(4,0,new PowCodeGeneratorImplementator());




		// Row 25 is reached from state 14 on column 16 and reduces to nonterminal 5 with the Empty
		// generator.
		CompileTable[25][10]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][11]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][12]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][13]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][14]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][16]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][17]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[25][18]=new ReduceAction(5,3,EmptyCodeGeneratorImplementator.getInstance());

		CompileTable[32][2]=new ShiftAction(33);
		CompileTable[32][3]=new ShiftAction(7);
		CompileTable[32][4]=new ShiftAction(8);
		CompileTable[32][5]=new ShiftAction(9);
		CompileTable[32][9]=new ShiftAction(12);
		CompileTable[32][11]=new ShiftAction(3);
		CompileTable[32][15]=new ShiftAction(4);

		CompileTable[33][10]=new ShiftAction(16);
		CompileTable[33][11]=new ShiftAction(17);
		CompileTable[33][16]=new ReduceAction(7,0,EmptyCodeGeneratorImplementator.getInstance());
		CompileTable[33][17]=new ReduceAction(7,0,EmptyCodeGeneratorImplementator.getInstance());
	}
	
	/**
	 * Supplies the tokens; getLastToken gives the current token code and getResult gives its text.
	 */
	private A1 lexParser;
	private byte state=AutomataState.Auto_START;
	/**
	 * Current parser state, a row of CompileTable; it equals the top of compillerStateStack except
	 * between reduce and gotoState.
	 */
	private int compillerState;
	/**
	 * Current column: a lexer token code plus 9, or a nonterminal index 0..8 while gotoState
	 * resolves a reduction.
	 */
	private int symbol;
	/**
	 * Holds Integer parser states; the bottom 0 is pushed by initialize.
	 */
	private Stack compillerStateStack; 
	/**
	 * Values of column-9 tokens, each a Float or a String, which the actions can reach through
	 * getVariableStack.
	 */
	private Stack variableStack;
	/**
	 * Last ReduceAction run by reduce; it is not cleared afterwards.
	 */
	private IAction currentAction;
	/**
	 * Starts empty; nothing in this class writes to it.
	 */
	public ArrayList compilledCode;
	private void stateSTART()
	{

		initialize();
	}
	private void stateSTACKANALYS()
	{
		if(isShift())
		{
		// shift reads the cell under the current symbol, so it must run before readToken replaces
		// it; readToken may itself switch to ERROR on a bad number.
		shift();
		readToken();
		}
				else
		{
			if(isReduce())
			{
				try
				{
				reduce();
				// The goto is deferred to NEWSTATE, which relies on compillerState and symbol
				// still pointing at this reduce cell.
				state=A2.AutomataState.Auto_NEWSTATE;
				}
				catch(Exception e)
				{
					state=AutomataState.Auto_ERROR; 
					// getMessage may return null, so errorString can be null even on this path.
					errorString=e.getMessage();
				}
			}
			else
			{
				if(isError())
				{
					// errorString is not set here, so a plain syntax error leaves it null.
					state=AutomataState.Auto_ERROR; 
				}
				else
				{
					if(isAccept())
					{
						// The halt code runs before the state switches to ACCEPT.
						halt();
						state=AutomataState.Auto_ACCEPT; 
					}
				}

			}
		}

	}
	/**
	 * runAutoMata never reaches this method, because its loop stops before stepping an ACCEPT
	 * state.
	 */
	private void stateACCEPT()
	{
		
	}
	private void stateNEWSTATE()
	{
		// compillerState and symbol are unchanged since reduce, so this tests the reduce cell just
		// used.
		if(!isError())
		{
		gotoState();
		state=AutomataState.Auto_STACKANALYS;
		}
		else
			state = AutomataState.Auto_ERROR;
		}
	public String getErrorString()
	{
		return errorString;
	}
	
	private void stateERROR()
	{}
	private void next()
	{
		// Logs every step at info level before dispatching on the outer state.
		log.info("Current state "+state+" comp state "+compillerState+" A1 "+lexParser.getLastToken()+" result string '"+lexParser.getResult()+"'");
		switch(state)
		{
		case AutomataState.Auto_START:
			stateSTART();
			break;
		case AutomataState.Auto_STACKANALYS:
			stateSTACKANALYS();
			break;
		case AutomataState.Auto_ACCEPT:
			stateACCEPT();
			break;
		case AutomataState.Auto_NEWSTATE:
			stateNEWSTATE();
			break;
		case AutomataState.Auto_ERROR:
			stateERROR();
			break;
		}
	}
	/**
	 * Each next() call does one step. A typical run goes START, STACKANALYS, then NEWSTATE after
	 * each reduction and back to STACKANALYS, until ACCEPT or ERROR ends the loop.
	 */
	public void runAutoMata()
	{
		while(state!=AutomataState.Auto_ACCEPT&&state!=AutomataState.Auto_ERROR)
		{
			next();
		}
		if(state==AutomataState.Auto_ACCEPT)
		{
			accepted=true;
		}
	}
	/**
	 * The four tests read the same cell; a null cell counts as an error, and the other three tests
	 * check the action's runtime type.
	 */
	private boolean isShift()
	{
		if(CompileTable[compillerState][symbol] instanceof ShiftAction)
			return true;
		return false;
	}
	private boolean isReduce()
	{
		if(CompileTable[compillerState][symbol] instanceof ReduceAction)
			return true;
		return false;
	}

	private boolean isError()
	{
		if(CompileTable[compillerState][symbol]==null)
			return true;
		return false;
	}
	private boolean isAccept()
	{
		if(CompileTable[compillerState][symbol] instanceof AcceptAction)
			return true;
		return false;
	}

	/**
	 * Reads the given text through a StringReader; nothing is parsed until runAutoMata is called.
	 */
	public A2(String program)
	{
		lexParser=new A1(new StringReader(program));
		compilledCode=new ArrayList();
		symbol=0;
		compillerStateStack=new Stack();
		variableStack=new Stack();
		state=AutomataState.Auto_START;
	}
	/**
	 * Same setup, but reads from a fixed file path and throws FileNotFoundException if the file
	 * cannot be opened.
	 */
	public A2() throws FileNotFoundException
	{
		lexParser=new A1(new FileReader("c:\\input.txt"));
		compilledCode=new ArrayList();
		symbol=0;
		compillerStateStack=new Stack();
		variableStack=new Stack();
		state=AutomataState.Auto_START;
	}
	public A1 getLexParser()
	{ return lexParser;}
	private void initialize()
	{
		// The state is set before readToken, so an ERROR set by a bad first number is not
		// overwritten; pushing 0 matches compillerState, whose default value is 0.
		state=AutomataState.Auto_STACKANALYS;
		compillerStateStack.push(new Integer(0));
		readToken();
	}
	private void shift()
	{
		// Moves to the cell's target state and pushes it, which keeps compillerState equal to the
		// stack top.
		ShiftAction sa=(ShiftAction)CompileTable[compillerState][symbol];
		compillerState=sa.getNewState();
		compillerStateStack.push(new Integer(compillerState));
	}

	/**
	 * Pops the handle's states before running the code generator, so the generator sees the stack
	 * as it is after the reduction. `currentAction` is kept so the action can be read back while
	 * it runs. Any exception thrown here is turned into the error state by stateSTACKANALYS.
	 */
	private void reduce() throws Exception
	{ 
		currentAction=CompileTable[compillerState][symbol];
		ReduceAction rd=(ReduceAction)currentAction;
		
		for(int i=0;i<rd.getReduceItemCount();i++)
		{
			compillerStateStack.pop();
		}
		rd.performAction(this);
	}
private void gotoState()
{
	// Reads the reduce action again from the unchanged cell to learn its nonterminal, then
	// resolves the goto from the state that reduce uncovered.
	ReduceAction rd=(ReduceAction)CompileTable[compillerState][symbol];
	compillerState=((Integer)compillerStateStack.peek()).intValue();
	symbol=rd.getNonTerminal();
	// On a shift the target state is pushed and symbol returns to the lookahead, which the lexer
	// still holds because no token has been read since. For example, uncovered state 1 with
	// nonterminal 5 gives cell [1][5], a shift to 9. Otherwise symbol stays the nonterminal and
	// the next STACKANALYS step acts on that cell, which is how [0][8] reaches the AcceptAction.
	if(CompileTable[compillerState][symbol] instanceof ShiftAction)
	{
		ShiftAction sa=(ShiftAction)CompileTable[compillerState][symbol];
		compillerState=sa.getNewState();
		compillerStateStack.push(new Integer(compillerState));
		symbol=lexParser.getLastToken()+9;
	}
}
	private void readToken()
	{
		// Advances the lexer by one token and maps its code to a column by adding 9.
		lexParser.runAutoMata();
		symbol=lexParser.getLastToken()+9;
	// Column 9 is token 0. Only this token carries a value onto variableStack. If the text starts
	// with a digit it is stored as a Float, otherwise as the raw String; a digit word that is no
	// number, such as 2x, is a compile error. `charAt(0)` assumes the token text is not empty.
	if(symbol==9)
	{
		Object value;
		if(Character.isDigit(lexParser.getResult().charAt(0)))
		 try
		 {
		 value=new Float(Float.parseFloat(lexParser.getResult()));
		 }
		 catch(NumberFormatException e)
		 {
			state=AutomataState.Auto_ERROR;
			errorString=e.getMessage();
			return;
		 }
		else
			value=lexParser.getResult();
		variableStack.push(value);
	}
	}

	private void halt()
	{
		// Passes this instance to AcceptAction.generateHaltCode as the last action of an accepted
		// run.
		AcceptAction.generateHaltCode(this);
	}
	public Stack getVariableStack()
	{
		// Returns the field itself, so callers change the parser's values directly.
		return variableStack;
	}
	public long getLineCount()
	{
		// Delegates to the lexer's line count.
		return lexParser.getLineCount();
	}
	public boolean isAccepted()
	{
		return accepted;
	}
	public void setAccepted(boolean b)
	{
		// Overwrites the flag that runAutoMata sets; the outer state is not changed.
		accepted=b;
		
	}
}
